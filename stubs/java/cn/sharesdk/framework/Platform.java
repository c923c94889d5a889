// Stands in for ShareSDK's share platform (cn.sharesdk.framework.Platform): only its name; the
// stand-in sends nothing anywhere.
package cn.sharesdk.framework;

public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
