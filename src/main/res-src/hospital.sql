-- Source of src/main/res/raw/hospital.db, the hospital data that dal/hospitaldb/HospitalDao copies
-- from R.raw.hospital on first use and reads: provinces, their cities, and each city's hospitals.
-- Rebuild after editing (from the repository root):
--   rm -f src/main/res/raw/hospital.db && sqlite3 src/main/res/raw/hospital.db < src/main/res-src/hospital.sql
-- HospitalDao reads province(id, province), city(id, city, pid) and hospital(hospital_name, city_id).

CREATE TABLE province (id INTEGER PRIMARY KEY, province TEXT NOT NULL);
CREATE TABLE city (id INTEGER PRIMARY KEY, city TEXT NOT NULL, pid INTEGER NOT NULL REFERENCES province(id));
CREATE TABLE hospital (id INTEGER PRIMARY KEY, hospital_name TEXT NOT NULL, city_id INTEGER NOT NULL REFERENCES city(id));

INSERT INTO province (id, province) VALUES
	(1, '北京市'),
	(2, '上海市'),
	(3, '广东省');

INSERT INTO city (id, city, pid) VALUES
	(101, '北京市', 1),
	(201, '上海市', 2),
	(301, '广州市', 3),
	(302, '深圳市', 3);

INSERT INTO hospital (id, hospital_name, city_id) VALUES
	(1, '北京市第一人民医院', 101),
	(2, '北京市中医医院', 101),
	(3, '上海市第六人民医院', 201),
	(4, '上海市儿童医院', 201),
	(5, '广州市第一人民医院', 301),
	(6, '广州市妇女儿童医疗中心', 301),
	(7, '深圳市人民医院', 302);
