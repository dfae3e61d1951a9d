// Stand-in for Luban (top.zibin.luban.OnRenameListener), which no registry serves.
package top.zibin.luban;

public interface OnRenameListener {
    /**
     * @return the file name (in the target dir) for the compressed copy of filePath
     */
    String rename(String filePath);
}
