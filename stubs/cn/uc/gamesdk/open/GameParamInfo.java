// Stand-in for the game-channel SDK: the game's init params.
package cn.uc.gamesdk.open;

public class GameParamInfo {

	private int gameId;
	private UCOrientation orientation;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
