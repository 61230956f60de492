// Stand-in for the Baidu search SDK's RoutePlanSearch (com.baidu.mapapi.search.route), an SDK no
// Maven registry serves. The app never creates one nor gives it a result listener, so a search
// has nobody to answer: it only says whether the request was complete.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

    public boolean transitSearch(TransitRoutePlanOption option) {
        return option.from != null && option.to != null
                && option.from.location != null && option.to.location != null;
    }
}
