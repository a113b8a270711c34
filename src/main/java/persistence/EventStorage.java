package persistence;

/** Where events wait for their upload. */
public interface EventStorage {
    /** Drops the events that are too old to upload and returns how many there were. */
    int cleanUp();
}
