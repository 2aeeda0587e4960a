package com.ixdador.centuryedcation.utils;

import com.ixdador.centuryedcation.bean.DownLoadBean;

import java.util.Comparator;

/**
 * Sorts DownLoadBean items by ascending status, using the difference of the two statuses. Any
 * object that is not a DownLoadBean throws ClassCastException.
 */
public class SortComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return ((DownLoadBean) o1).getStatus() - ((DownLoadBean) o2).getStatus();
    }
}
