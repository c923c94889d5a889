// Stands in for the image loading library under its other called name com.a.a.Glide: the same
// front as com.a.a.f_2 (Glide.c(context).load(url)...into(view)).
package com.a.a;

public class Glide extends f_2 {

    private Glide() {
        super(null);
    }
}
