// Stands in for AMap's suggested city (com.amap.api.services.core.SuggestionCity): the stand-in
// search suggests no cities, so none is ever made.
package com.amap.api.services.core;

public class SuggestionCity {
}
