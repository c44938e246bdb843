// Stand-in for the ad SDK, which can't be had here: a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
}
