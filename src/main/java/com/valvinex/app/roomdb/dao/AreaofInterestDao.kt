/*
 * Room data access for AreaofLifeResponse rows: read every row or only those whose isSelected
 * matches the argument, set one row's flag by id, and bulk insert, where a row with an existing
 * key replaces the stored one.
 */
package com.valvinex.app.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvinex.app.dataManager.response.AreaofLifeResponse

@Dao
interface AreaofInterestDao {

    //***** Area Detail *****//

    //Get Area Details List
    @Query("SELECT id, isSelected,value,value_hi FROM AreaofLifeResponse")
    fun getAllAreas(): List<AreaofLifeResponse>

    /**
     * Passing false returns the unselected rows, so this one query serves both filters.
     */
    @Query("SELECT id, isSelected,value,value_hi FROM AreaofLifeResponse WHERE isSelected = :isSelected")
    fun getAllSelectedAreas(isSelected: Boolean): List<AreaofLifeResponse>

    /**
     * If no row has this id, nothing changes and no row is inserted.
     */
    @Query("UPDATE AreaofLifeResponse SET isSelected = :isSelected WHERE id = :id ")
    fun updateArea(isSelected: Boolean, id: Int)
    //Insert with override to update data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllArea(cards: List<AreaofLifeResponse>)

}
