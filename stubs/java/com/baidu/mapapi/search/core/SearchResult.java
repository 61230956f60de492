// Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core), an SDK no Maven
// registry serves: whether a search found something.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
