// Stand-in for the game-channel SDK: a receiver whose @Subscribe methods get the SDK's events.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
