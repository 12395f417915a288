/*
 * Inserts three remotes, deletes the middle one, and checks that searAll returns the rest in
 * insertion order.
 */
package com.talnotro.hongwai.db;

import static org.junit.Assert.assertEquals;

import com.talnotro.hongwai.entity.Remote;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteDbTest {

    @Test
    public void deleteRemovesOnlyThatRecordAndKeepsTheOrder() {
        RemoteDb db = RemoteDb.getInstance(RuntimeEnvironment.getApplication());
        // The instance outlives a test's application, and with it the rows of earlier tests.
        for (Remote old : db.searAll()) {
            db.delete(old);
        }
        // Title and brandId both carry the loop index, so each row read back can be matched to its
        // insert.
        for (int type = 0; type < 3; type++) {
            Remote remote = new Remote();
            remote.setType(type);
            remote.setTitle("格力空调" + type);
            remote.setBrandId("b" + type);
            db.insert(remote);
        }
        List<Remote> all = db.searAll();
        assertEquals(3, all.size());
        assertEquals("格力空调1", all.get(1).getTitle());
        assertEquals("b1", all.get(1).getBrandId());

        // The row passed in is the one read back from searAll; afterwards types 0 and 2 remain, in
        // that order.
        db.delete(all.get(1));
        List<Remote> left = db.searAll();
        assertEquals(2, left.size());
        assertEquals(0, left.get(0).getType());
        assertEquals("格力空调2", left.get(1).getTitle());
    }
}
