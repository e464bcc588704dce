package com.norvetor.entity;

/**
 * Target of QuestionCallback; no caller reads a member of it.
 */
public class QuestionAndAnswerEntity {
}
