package com.galvetia.kadicollege.model;

/** One notification in the student notification list: the same item as the staff list's. */
public class ModelNotificatiolist extends ModelNotificationList {
}
