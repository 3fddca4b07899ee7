package com.galvetia.kadicollege.model;

/** A feedback question; only used as a list element type. */
public class QuestionModel {
}
