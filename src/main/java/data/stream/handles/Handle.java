package data.stream.handles;

/**
 * The handle that a DataSource exposes beside its name and stream.
 */
public interface Handle {
}
