package com.lantavex.kisitakip;

public final class Manifest {
    public static final class permission {
                public static final String MAPS_RECEIVE="com.lantavex.kisitakip.permission.MAPS_RECEIVE";
    }
}
