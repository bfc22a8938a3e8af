// Administrators don't sign up: the schema seeds the first one.
class Administrator extends Person {

    Administrator() {
        super("administrator");
    }
}
