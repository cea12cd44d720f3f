/*
 * Loads mission groups from a stream into a static array of at most 10 groups, each listing up to
 * 15 mission id bytes after its id, name and description.
 */
package yc.game;

import java.io.DataInputStream;

public class MissionGroup {
	public static MissionGroup[] missionGroup;
	public static final int MISSION_GROUP_CAPACITY = 15;
	public static final int MAX_GROUP_COUNT = 10;

	public static short missionGroupSize;
	public byte id;
	public String name;
	public String desc;
	public byte[] group = new byte[MISSION_GROUP_CAPACITY];
	public short size = 0;

	/**
	 * Fills every slot with -1 so entries past size read as empty.
	 */
	public MissionGroup() {
		int i = 0;
		for (; i < MISSION_GROUP_CAPACITY; i++) {
			group[i] = -1;
		}
	}

	public static void loadMissionGroups(DataInputStream stream) throws Exception {
		missionGroup = new MissionGroup[MAX_GROUP_COUNT];
		int size = stream.readShort();
		MissionGroup mg;
		for (int i = 0; i < size; i++) {
			// missionGroupSize is static and only grows here; more than 10 groups, or 15 ids in
			// one group, overflows the arrays.
			missionGroup[missionGroupSize++] = mg = new MissionGroup();
			mg.id = stream.readByte();
			mg.name = stream.readUTF();
			mg.desc = stream.readUTF();
			int size2 = stream.readShort();
			for (int j = 0; j < size2; j++) {
				mg.group[mg.size++] = stream.readByte();
			}
		}
	}
}
