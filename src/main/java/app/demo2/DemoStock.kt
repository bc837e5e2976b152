package app.demo2

/** Der Demo-Bestand, wie DemoDataSeeder2 ihn nennt. */
typealias DemoStock = DemoDataSet
