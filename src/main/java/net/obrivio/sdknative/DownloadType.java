/*
 * Maps three download kinds to the ints 1, 2 and 3 in both directions and prints each as its
 * number.
 */
package net.obrivio.sdknative;

/**
 * 类型枚举类
 */
public enum DownloadType { 
    
    DDL(1), GP(2), iOS(3);
    
    private int value = 0;

    private DownloadType(int value) {
        this.value = value;
    }
    
    /**
     * Any value other than 1, 2 or 3 returns null, so callers must check the result.
     */
    public static DownloadType getEnum(int value){
        DownloadType dlType = null;
        switch (value) {
            case 1:
                dlType  = DownloadType.DDL ;
                break;
            case 2:
                dlType = DownloadType.GP;
                break;
            case 3:
                dlType = DownloadType.iOS;
        }
        return dlType;
    }
    
    public int intValue() {
        return value;
    }

    /**
     * Prints the number instead of the constant name; GP gives "2".
     */
    public String toString() {
        return String.valueOf(value);
    }
}
