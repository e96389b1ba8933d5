/*
 * Holds one version record: name, download URL, dotted version string, version number and an
 * update flag, all stored as strings in public fields with matching getters and setters.
 * checkVersion reads Version, while the dialog listeners read URL and test IsUpdate for "true"
 * ignoring case.
 */
package com.SelbeRia;

public class VersionModel
{
    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getURL()
    {
        return URL;
    }

    public void setURL(String uRL)
    {
        URL = uRL;
    }

    public String getVersion()
    {
        return Version;
    }

    public void setVersion(String version)
    {
        Version = version;
    }

    public String getVersionNumber()
    {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber)
    {
        VersionNumber = versionNumber;
    }

    public String getIsUpdate()
    {
        return IsUpdate;
    }

    public void setIsUpdate(String isUpdate)
    {
        IsUpdate = isUpdate;
    }

    public String Name;
    public String URL;
    public String Version;
    public String VersionNumber;
    public String IsUpdate;

}
