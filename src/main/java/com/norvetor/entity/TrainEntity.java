package com.norvetor.entity;

/**
 * Target of TrianEntityCallback; no caller reads a member of it.
 */
public class TrainEntity {
}
