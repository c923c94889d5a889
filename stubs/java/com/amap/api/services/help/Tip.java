// Stands in for AMap's input tip (com.amap.api.services.help.Tip): one suggested name.
package com.amap.api.services.help;

public final class Tip {

    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
