package com.galvetia.kadicollege.model;

/** A class offered in the certificate forms. */
public class ModelbonafideStartClas {

    /**
     * Leading underscore because class is reserved; Gson expects the JSON key _class.
     */
    private String _class;

    public String get_class() {
        return _class;
    }
}
