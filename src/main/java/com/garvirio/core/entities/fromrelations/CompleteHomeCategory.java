/*
 * Pairs one HomeCategory with its HomeSection list, holding plain entities rather than further
 * Complete wrappers. It is a serializable holder whose fields are set by the two-argument
 * constructor or the setters; the list is kept by reference, and the no-argument constructor
 * leaves both fields null.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;

import java.io.Serializable;
import java.util.List;

public class CompleteHomeCategory implements Serializable {
    private HomeCategory homeCategory;
    private List<HomeSection> homeSectionList;

    public CompleteHomeCategory() {
    }

    public CompleteHomeCategory(HomeCategory homeCategory, List<HomeSection> homeSectionList) {
        this.homeCategory = homeCategory;
        this.homeSectionList = homeSectionList;
    }

    public HomeCategory getHomeCategory() {
        return this.homeCategory;
    }

    public List<HomeSection> getHomeSectionList() {
        return this.homeSectionList;
    }

    public void setHomeCategory(HomeCategory homeCategory) {
        this.homeCategory = homeCategory;
    }

    public void setHomeSectionList(List<HomeSection> homeSectionList) {
        this.homeSectionList = homeSectionList;
    }
}
