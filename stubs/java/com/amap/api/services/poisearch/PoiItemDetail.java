// Stands in for AMap's POI detail (com.amap.api.services.poisearch.PoiItemDetail): only named by
// the listeners' detail callback, which the stand-in search never calls.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
