// Stand-in for CompressionPredicate of Luban (top.zibin.luban), which no registry serves: which
// paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** False leaves the image at path as it is. */
    boolean apply(String path);
}
