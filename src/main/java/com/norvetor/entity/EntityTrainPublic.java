/*
 * Holds one training item with only getters, so its fields are set when Gson reads a TrainEntity
 * answer and otherwise keep 0 or null. The same type nests inside itself through plan, and it
 * carries its tasks as TrainResultEntity objects in resultList.
 */
package com.norvetor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A training plan with its tasks (plan, resultList), or one of its homeworks and materials.
 */
public class EntityTrainPublic implements Serializable {

    private int id;
    private int type;
    private String name;
    private String logo;
    private String description;
    private int applyStatus;
    private String url;
    /**
     * Another item of this same type nested inside this one; Gson leaves it null when the JSON has
     * no such key.
     */
    private EntityTrainPublic plan;
    private List<TrainResultEntity> resultList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getUrl() {
        return url;
    }

    public EntityTrainPublic getPlan() {
        return plan;
    }

    public List<TrainResultEntity> getResultList() {
        return resultList;
    }
}
