package com.prinovia.celebritystickers;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.appcompat.res.Drawables;
import app.appcompat.res.Layouts;
import app.appcompat.res.Strings;

@RunWith(RobolectricTestRunner.class)
public class AppcompatResourceIdsTest {
    @Test
    public void everyFixedIdNamesTheResourceOfItsOwnNameAndType() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Object[][] classes = {{Drawables.class, "drawable"}, {Layouts.class, "layout"}, {Strings.class, "string"}};
        for (Object[] entry : classes) {
            for (Field field : ((Class<?>) entry[0]).getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(field.getName(), entry[1], resources.getResourceTypeName(id));
            }
        }
    }
}
