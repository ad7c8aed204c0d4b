package c.d.a.g.a;

/**
 * Stand-in for the image library's load target type, as the load listeners name it.
 */
public interface h {
}
