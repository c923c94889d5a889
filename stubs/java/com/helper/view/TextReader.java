// Stands in for the helper com.helper.view.TextReader: reads a text view's text as a String.
package com.helper.view;

import android.widget.TextView;

public class TextReader {

    public static String readText(TextView view) {
        return view.getText().toString();
    }
}
