package com.fenvolio.dm.fx.confirmations.client.api;

/**
 * BUILD_TAG is the package manifest's specification version. It is null when the manifest declares
 * none.
 */
public interface Version {

    /** Specification version of this package, looked up once and cached in the holder. */
    public static final String BUILD_TAG =
            (VersionClassHolder.versionClass != null ? VersionClassHolder.versionClass
                    : (VersionClassHolder.versionClass = VersionClassHolder.classForName(
            			"com.fenvolio.dm.fx.confirmations.client.api.Version"))).getPackage()
                .getSpecificationVersion();

}
