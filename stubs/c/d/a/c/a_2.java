package c.d.a.c;

/**
 * Stand-in for the image library's data source type, as the load listeners name it.
 */
public interface a_2 {
}
