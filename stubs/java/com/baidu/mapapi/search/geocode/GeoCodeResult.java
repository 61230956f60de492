// Stand-in for the Baidu search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode), an SDK no
// Maven registry serves: the answer to a geocode search (address to point), which the app never
// asks for.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
