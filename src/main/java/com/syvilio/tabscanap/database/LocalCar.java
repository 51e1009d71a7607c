/*
 * Plain data holder for one locally found diagnosis package, with public fields and bean getters
 * and setters. Strings and the Long id may be null, while the long and boolean fields are
 * primitives and default to 0 and false.
 */
package com.syvilio.tabscanap.database;

/**
 * A vehicle diagnosis package found on the device: its folder, library and licence paths, and names.
 */
public class LocalCar {
    /**
     * Boxed so that null can mean no key has been set yet.
     */
    public Long id;
    public String carCode;
    public String carVer;
    public String dirName;
    /**
     * A primitive long, so it holds 0 until set and is never null.
     */
    public long fileSize;
    public String lastModify;
    public String logoUri;
    public String nameWithLan;
    /**
     * Both flags default to false when nothing sets them.
     */
    public boolean hasCoding;
    public boolean hasNewEnergy;
    public String comment;
    public String link;
    public String path;
    public String pinyin;
    /**
     * The three path fields are plain strings; nothing here checks that they point to existing
     * files.
     */
    public String diagPath;
    public String licPath;
    public String soPath;
    /** A group header row in a list of cars, not a car; not stored. */
    public transient boolean noBean;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCarCode() { return carCode; }
    public void setCarCode(String carCode) { this.carCode = carCode; }
    public String getCarVer() { return carVer; }
    public void setCarVer(String carVer) { this.carVer = carVer; }
    public String getDirName() { return dirName; }
    public void setDirName(String dirName) { this.dirName = dirName; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public String getLastModify() { return lastModify; }
    public void setLastModify(String lastModify) { this.lastModify = lastModify; }
    public String getLogoUri() { return logoUri; }
    public void setLogoUri(String logoUri) { this.logoUri = logoUri; }
    public String getNameWithLan() { return nameWithLan; }
    public void setNameWithLan(String nameWithLan) { this.nameWithLan = nameWithLan; }
    /**
     * Boolean getters use the get prefix rather than is, so bean-style tools name the properties
     * hasCoding and hasNewEnergy.
     */
    public boolean getHasCoding() { return hasCoding; }
    public void setHasCoding(boolean hasCoding) { this.hasCoding = hasCoding; }
    public boolean getHasNewEnergy() { return hasNewEnergy; }
    public void setHasNewEnergy(boolean hasNewEnergy) { this.hasNewEnergy = hasNewEnergy; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getDiagPath() { return diagPath; }
    public void setDiagPath(String diagPath) { this.diagPath = diagPath; }
    public String getLicPath() { return licPath; }
    public void setLicPath(String licPath) { this.licPath = licPath; }
    public String getSoPath() { return soPath; }
    public void setSoPath(String soPath) { this.soPath = soPath; }
    /**
     * The only accessor for noBean; code that sets it writes the public field directly.
     */
    public boolean isNoBean() { return noBean; }
}
