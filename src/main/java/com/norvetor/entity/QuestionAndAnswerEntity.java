package com.norvetor.entity;

/**
 * Target of QuesionCallback; no caller reads a member of it.
 */
public class QuestionAndAnswerEntity {
}
