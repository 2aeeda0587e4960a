/*
 * Pairs an edition's id with its name as serializable data; both stay null until set.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * An edition (11/1105).
 */
public class ClassBookBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
