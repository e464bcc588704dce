package com.norvetor.entity;

import java.util.List;

/**
 * A course material with its child points; type 1 has nothing to view.
 */
public class EntityCourse {

    private String name;
    private int type;
    private String videourl;
    private List<EntityCourse> childKpoints;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getVideourl() {
        return videourl;
    }

    public List<EntityCourse> getChildKpoints() {
        return childKpoints;
    }
}
