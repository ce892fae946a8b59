package zk;

public final class Flags {

    public static int value;
}
