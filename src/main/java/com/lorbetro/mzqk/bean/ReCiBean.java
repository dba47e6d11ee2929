/*
 * Read-only holder of one named group of hot words and its entries; each entry is a name with an
 * int bus flag.
 */
package com.lorbetro.mzqk.bean;

import java.util.List;

/**
 * A group of hot words: its name and its words (bus 0 marks a commercial word).
 */
public class ReCiBean {
    String name;
    List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        String name;
        /**
         * An int flag; 0 is the value that marks a commercial word.
         */
        int bus;

        public String getName() {
            return name;
        }

        public int getBus() {
            return bus;
        }
    }
}
