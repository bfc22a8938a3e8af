/*
 * Forwards an action event to the owning Checkout's removeButtonActionPerformed, counting each
 * step in a static array that Cobertura's TouchCollector can read and reset. The static
 * initializer creates the counters before any instance exists, and the classmap methods map each
 * counter slot to a line of Checkout.java.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class  Checkout$9 implements ActionListener {
    
    Checkout$9(Checkout checkout) {
        super();
        ++(Checkout$9.__cobertura_counters[1]);
        this.checkout = checkout;
        ++(Checkout$9.__cobertura_counters[2]);
    }
    
    public void actionPerformed(final ActionEvent evt) {
        ++(Checkout$9.__cobertura_counters[3]);
        this.checkout.removeButtonActionPerformed(evt);
        ++(Checkout$9.__cobertura_counters[4]);
    }
    
    public static transient int __cobertura_counters[];
    public static void __cobertura_init()
    {
        // The null check runs the setup only once, so a repeated call keeps the counts already
        // gathered.
        if (Checkout$9.__cobertura_counters == null)
        {
            Checkout$9.__cobertura_counters = new int[5];
            try {
                net.sourceforge.cobertura.coveragedata.TouchCollector.registerClass("Checkout$9");
            } catch (ClassNotFoundException e) {
                // A failed registration is rethrown unchecked, which aborts initialization of this
                // class.
                throw new IllegalStateException(e);
            }
        }
    }
    public static void __cobertura_classmap_0(net.sourceforge.cobertura.coveragedata.LightClassmapListener lightClassmapListener)
    {
        lightClassmapListener.putLineTouchPoint(1, 1, "<init>", "(LCheckout;)V");
        lightClassmapListener.putLineTouchPoint(830, 2, "<init>", "(LCheckout;)V");
        lightClassmapListener.putLineTouchPoint(835, 3, "actionPerformed", "(Ljava/awt/event/ActionEvent;)V");
        lightClassmapListener.putLineTouchPoint(836, 4, "actionPerformed", "(Ljava/awt/event/ActionEvent;)V");
    }
    public static void __cobertura_classmap(net.sourceforge.cobertura.coveragedata.LightClassmapListener lightClassmapListener)
    {
        lightClassmapListener.setClazz("Checkout$9");
        lightClassmapListener.setSource("Checkout.java");
        Checkout$9.__cobertura_classmap_0(lightClassmapListener);
    }
    public static int[] __cobertura_get_and_reset_counters()
    {
        int[] returnValue = Checkout$9.__cobertura_counters;
        // The counters are swapped for a zeroed array of the same length, so after two events the
        // returned slots 3 and 4 each hold 2 and the new ones hold 0.
        Checkout$9.__cobertura_counters = new int[Checkout$9.__cobertura_counters.length];
        return returnValue;
    }
    
    static {
        Checkout$9.__cobertura_init();
    }
    
    /* synthetic */ final Checkout checkout;
}
