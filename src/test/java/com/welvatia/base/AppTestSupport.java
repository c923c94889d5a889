/*
 * Static helpers shared by the activity tests: they run the main looper until a server reply
 * lands, reseed the shop server, store a signed-in session, and read rows from laid-out lists.
 * Each helper acts on global state (the main looper, system properties, UserSession), so it must
 * be called from the test thread.
 */
package com.welvatia.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welvatia.base.model.KeyValueModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Shared steps of the app's tests: the main looper run while replies arrive, and a stored sign-in. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	/** Runs the main looper in steps of 100 ms of app time until the condition holds (at most 10 s of real time). */
	public static void settleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each step, so one that already holds costs no time; on
		// timeout the method returns quietly and the caller's asserts report the failure.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The real sleep gives work on other threads actual time to finish between steps of
			// app time.
			Thread.sleep(20);
		}
		// A final idle runs whatever is already due without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Puts the server back to its seed as edit changes it (the seed setting holds for this one load). */
	public static void resetServer(Consumer<JsonObject> edit) throws IOException {
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		edit.accept(seed);
		// The edited seed is written to a temp file, and its path is handed over through the
		// shop.seed property.
		Path file = Files.createTempFile("seed", ".json");
		Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("shop.seed", file.toString());
		try {
			ShopServer.reset();
		} finally {
			System.clearProperty("shop.seed");
			Files.delete(file);
		}
	}

	/** Stores a session as the server's login reply would: a token, a user type and more keys and values. */
	public static void signIn(String token, int userType, String... more) {
		String json = "[{\"key\":\"token\",\"value\":\"" + token + "\"},{\"key\":\"userType\",\"value\":\"" + userType + "\"}";
		// Extra entries come as key, value pairs; with an odd count the last key is dropped.
		// Example: passing userName and 13800000001 adds one entry.
		for (int i = 0; i + 1 < more.length; i += 2) {
			json += ",{\"key\":\"" + more[i] + "\",\"value\":\"" + more[i + 1] + "\"}";
		}
		json += "]";
		List<KeyValueModel> list = new Gson().fromJson(json, new TypeToken<List<KeyValueModel>>() {
		}.getType());
		UserSession.update(list);
	}

	/** The data rows of a list, its headers and footers left out. */
	public static int rows(ListView list) {
		// Example: an XListView with its one header and one footer and an adapter count of 4 has 2
		// data rows.
		return list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
	}

	/** The list's row views laid out on a phone-sized screen; row i of the data is child i + headers. */
	public static View rowView(ListView list, int row, int id) {
		// measure(0, 0) passes unspecified specs, and the fixed layout then makes the list create
		// its row children; rows beyond the screen get no child.
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		// Child indexes count from the first visible position, so this holds only while the list
		// is scrolled to the top.
		return list.getChildAt(row + list.getHeaderViewsCount()).findViewById(id);
	}

	public static TextView rowText(ListView list, int row, int id) {
		return (TextView) rowView(list, row, id);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
