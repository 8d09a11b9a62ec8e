package com.talronia.models;

import com.parse.ParseObject;

/**
 * A model that is read from a Parse object.
 */
public interface ParseModelInterface<T> {

    T decryptClass(ParseObject object);
}
