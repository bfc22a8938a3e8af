CREATE TABLE IF NOT EXISTS customer (email VARCHAR(100) PRIMARY KEY, password VARCHAR(100) NOT NULL, sec_ques INT NOT NULL, sec_ans VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS administrator (email VARCHAR(100) PRIMARY KEY, password VARCHAR(100) NOT NULL, sec_ques INT NOT NULL, sec_ans VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS product (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, category VARCHAR(50) NOT NULL, price INT NOT NULL, quantity INT NOT NULL);
CREATE TABLE IF NOT EXISTS orders (id INT AUTO_INCREMENT PRIMARY KEY, email VARCHAR(100) NOT NULL, product_id INT NOT NULL, quantity INT NOT NULL, amount INT NOT NULL);
-- The first administrator, only while there is none, so that a reset password stays.
INSERT INTO administrator SELECT 'admin@shop.com', 'admin', 1, '7' WHERE NOT EXISTS (SELECT * FROM administrator);
