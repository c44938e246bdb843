// Stand-in for the game-channel SDK: the game's screen orientation.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT
}
