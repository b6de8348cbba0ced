// A small replacement for Luban's CompressionPredicate: whether an image path is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
