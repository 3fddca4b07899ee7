package com.galvetia.kadicollege.model;

/** One study material in the material list: title, subject, date and its file, as an assignment has. */
public class ModelMateriallist extends ModelAssignmentlist {
}
