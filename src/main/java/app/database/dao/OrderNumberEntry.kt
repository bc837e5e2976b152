package app.database.dao

public  data class OrderNumberEntry(

    val uuid: String,

    val orderNumber: String,

)
