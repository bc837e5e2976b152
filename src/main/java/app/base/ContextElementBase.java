/*
 * Abstract base for context elements that shares one static key, created once at class load, and
 * passes null to the superclass constructor.
 */
package app.base;

import app.coroutines.core.AbstractContextElement;

import app.coroutines.core.ContextElement;

import app.keys.KeyFactory;

public abstract class ContextElementBase extends AbstractContextElement implements ContextElement {

    public static final KeyFactory key;

    static {
        key = new KeyFactory(9);
    }

    protected ContextElementBase() {
        super(null);
    }
}
