/*
 * Stand-in for the UC SDK's game parameters, passed to initSdk.
 */
package cn.uc.gamesdk.open;

public class GameParamInfo {

	private int gameId;
	private UCOrientation orientation;

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
