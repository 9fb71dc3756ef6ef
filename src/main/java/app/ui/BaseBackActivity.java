package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/** An activity whose toolbar up arrow goes back. */
public class BaseBackActivity extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        // Sending up through back makes both do the same thing, including any onBackPressed
        // override in a subclass.
        onBackPressed();
        return true;
    }
}
