/*
 * A single-method interface, so a lambda can supply the description.
 */
package app.service;

/**
 * Describes a set of keys as one line of text.
 */
public interface KeyDescriptor {

    String describe();
}
